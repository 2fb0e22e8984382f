/*
 * Resolves fragment class names to Class objects through a static two-level cache, keyed first by
 * class loader and then by name, and creates fragments through the host.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentInstantiator {

  public final androidx.fragment.app.c host;
  public static final u62 classCache = new u62();

  /**
   * A miss at either level fills the cache, so each loader and name pair goes through
   * Class.forName only once; passing false skips static initialization.
   */
  public static Class<?> loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
    u62 loadedForClassLoader =
        (u62) classCache.getOrDefault(classLoader, null);
    if (loadedForClassLoader == null) {
      loadedForClassLoader = new u62();
      classCache.put(classLoader, loadedForClassLoader);
    }
    Class<?> clazz = (Class<?>) loadedForClassLoader.getOrDefault(className, null);
    if (clazz == null) {
      clazz = Class.forName(className, false, classLoader);
      loadedForClassLoader.put(className, clazz);
    }
    return clazz;
  }

  @SuppressWarnings("unchecked")
  public static Class<? extends Fragment> loadFragmentClass(
      ClassLoader classLoader, String className) {
    	// A name that cannot be found surfaces as cm0, carrying the class name and the original
    	// exception.
    	try {
      Class<?> cls = loadClass(classLoader, className);

      return (Class<? extends Fragment>) cls;
    } catch (ClassNotFoundException e) {
      throw new cm0(
          "Unable to instantiate fragment "
              + className
              + ": make sure class name exists",
          e);
    } catch (ClassCastException e) {
      throw new cm0(
          "Unable to instantiate fragment " + className
              + ": make sure class is a valid subclass of Fragment",
          e);
    }
  }

  /**
   * Delegates to Fragment.instantiate with host.t.m and no arguments Bundle.
   */
  public Fragment instantiate(String className) {
    return Fragment.instantiate(host.t.m, className, null);
  }


  public FragmentInstantiator(androidx.fragment.app.c host) {
    this.host = host;
  }
}
