/*
 * Growable list backed by an array that can be frozen. The length of the array is the capacity,
 * while size counts the slots in use. Every mutator first calls ensureIsMutable and then bumps
 * modCount, and the index checks compare against size rather than the array length. The shared
 * EMPTY instance is made immutable when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectList extends MutableListBase implements RandomAccess {
    public static final ObjectList EMPTY = new ObjectList(new Object[0], 0);
    public Object[] elements;
    public int size;

    static {
        EMPTY.isMutable = false;
    }

    public ObjectList(Object[] objArr, int i) {
        this.elements = objArr;
        this.size = i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object obj) {
        ensureIsMutable();
        // An index equal to size is allowed and appends the element at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        int i2 = this.size;
        Object[] objArr = this.elements;
        if (i2 < objArr.length) {
            System.arraycopy(objArr, i, objArr, i + 1, i2 - i);
        } else {
            // When the array is full, the capacity grows to size * 3 / 2 + 1, so 10 becomes 16.
            // The two copies leave slot i open for the new element.
            Object[] objArr2 = new Object[((i2 * 3) / 2) + 1];
            System.arraycopy(objArr, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
            this.elements = objArr2;
        }
        this.elements[i] = obj;
        this.size++;
        modCount++;
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final boolean add(Object obj) {
        ensureIsMutable();
        int i = this.size;
        Object[] objArr = this.elements;
        if (i == objArr.length) {
            // The same growth rule applies here: starting from an empty array, the capacity goes 0
            // to 1, then 2, then 4.
            this.elements = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        Object[] objArr2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        modCount++;
        return true;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        return "Index:" + i + ", Size:" + this.size;
    }

    @Override
    public final ProtoList trimTo(int i) {
        // Returns a new list whose capacity is i and whose size is the same as this one. A
        // capacity below the current size is rejected.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new ObjectList(Arrays.copyOf(this.elements, i), this.size);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // The tail is shifted left only when the removed slot is not the last one.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return obj;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        modCount++;
        return obj2;
    }

    @Override // java.util.AbstractCollection, java.util.List, java.util.Collection
    public final int size() {
        return this.size;
    }
}
