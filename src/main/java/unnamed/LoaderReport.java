/*
 * Describes a host's loaders for debugging. The constructor fetches a LoaderViewModel from the
 * given store through its factory. dump prints one line per stored loader under the supplied
 * prefix, and toString names the manager and its host with their identity hashes.
 */
package unnamed;

import java.io.PrintWriter;

public final class LoaderReport extends LoaderDumper {
    public final Host host;

    public final LoaderViewModel viewModel;

    public LoaderReport(
            Host host,
            ModelStore store) {
        this.host = host;
        this.viewModel = (LoaderViewModel) new SniffFactory(
                store,
                LoaderViewModel.FACTORY).get(LoaderViewModel.class);
    }

    @Override
    public final void dump(String str, PrintWriter printWriter) {
        LoaderViewModel loaderViewModel = this.viewModel;
        // An empty loader map prints nothing, not even the header.
        if (loaderViewModel.loaders.size > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            SparseMap loaders = loaderViewModel.loaders;
            for (int i = 0; i < loaders.size; i++) {
                PriceFormatter.checkLoader(loaders.values[i]);
                printWriter.print(str);
                printWriter.print("  #");
                SparseMap current = loaderViewModel.loaders;
                // Each line reads "#key: value", taken from the map's parallel keys and values
                // arrays at the same index.
                printWriter.print(current.keys[i]);
                printWriter.print(": ");
                printWriter.println(current.values[i]);
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        Host currentHost = this.host;
        String suffix;
        if (currentHost == null) {
            // A null host is written as the word null, with no name or hash.
            suffix = "null";
        } else {
            String simpleName = currentHost.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the part of the full name after its
            // last '.' is used instead; for example, "a.b.Host$1" becomes "Host$1".
            if (simpleName.length() <= 0) {
                simpleName = currentHost.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            suffix = Integer.toHexString(System.identityHashCode(currentHost));
        }
        return PriceFormatter.appendAndBuild(sb, suffix, "}}");
    }
}
