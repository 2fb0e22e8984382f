/*
 * A node in a graph whose integer value is resolved by propagation. resolve fixes the value once
 * and calls a on each dependent. a waits until every dependency is resolved, then either hands off
 * to widget when isSimple is set or, when exactly one dependency is not an x70, resolves to that
 * dependency's value plus margin. Notifications cascade through dependents, and parent is told
 * both before and after that step.
 */
package unnamed;

import java.util.ArrayList;

public class DependencyNode implements m70 {
    public zu2 widget;
    public zu2 parent = null;
    public boolean isSimple = false;
    public int margin;
    public boolean updated = false;
    public int value;
    public int type = 1;

    public int multiplier = 1;
    public x70 referenceNode = null;
    public boolean resolved = false;
    public ArrayList dependents = new ArrayList();
    public ArrayList dependencies = new ArrayList();

    public DependencyNode(zu2 widget) {
        this.widget = widget;
    }

    @Override
    public final void a(m70 node) {
        // We check if all the nodes that we depend on are resolved.
        for (DependencyNode n : (ArrayList<DependencyNode>) dependencies) {
            if (!n.resolved) {
                return;
            }
        }

        updated = true;
        if (parent != null) {
            parent.a(this);
        }
        if (isSimple) {
            widget.a(this);
            return;
        }
        DependencyNode referenceNode = null;
        int matchedRuns = 0;
        // x70 nodes are skipped, so the single-reference rule counts only the other dependencies;
        // two or more of those leave this node unresolved here.
        for (DependencyNode n : (ArrayList<DependencyNode>) dependencies) {
            if (n instanceof x70) {
                continue;
            }
            referenceNode = n;
            matchedRuns++;
        }

        // We have only one dependency, so we use it.
        if (referenceNode != null
                && matchedRuns == 1
                && referenceNode.resolved) {
            DependencyNode r = this.referenceNode;
            if (r != null) {
                if (!r.resolved) {
                    // An unresolved reference node ends the step early, and parent is not told a
                    // second time.
                    return;
                }
                // Margin becomes multiplier times the reference node's value: multiplier 2 and
                // reference value 8 give margin 16, so a dependency at 100 resolves this node to
                // 116. Without a reference node, the stored margin is used.
                margin = this.multiplier * r.value;
            }
            resolve(referenceNode.value + margin);
        }
        if (parent != null) {
            parent.a(this);
        }
    }

    public final void addDependent(m70 node) {
        dependents.add(node);
        // A dependent added after resolution is notified at once, because resolve will not run
        // again.
        if (resolved) {
            node.a(node);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(widget.b.i0);
        sb.append(":");
        sb.append(i92.G(type));
        sb.append("(");
        sb.append(resolved ? Integer.valueOf(value) : "unresolved");
        sb.append(") <t=");
        sb.append(dependencies.size());
        sb.append(":d=");
        sb.append(dependents.size());
        sb.append(">");
        return sb.toString();
    }

    /**
     * margin, multiplier, type, parent and referenceNode all survive a reset.
     */
    public final void reset() {
        dependencies.clear();
        dependents.clear();
        resolved = false;
        value = 0;
        updated = false;
        isSimple = false;
    }

    public void resolve(int value) {
        // The first value wins; later calls are ignored until reset.
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (m70 node : (ArrayList<m70>) dependents) {
            node.a(node);
        }
    }
}
