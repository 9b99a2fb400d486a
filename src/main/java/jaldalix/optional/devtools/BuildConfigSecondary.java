/*
 * Compile-time constants describing a release build of the tob flavor of the devtools_impl
 * library.
 */
package jaldalix.optional.devtools;

public final class BuildConfigSecondary {
  /**
   * Being a constant false, any code guarded by this flag is dropped at compile time.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ttgame.tob.optional.devtools_impl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tob";
  public static final int VERSION_CODE = 24400;
  public static final String VERSION_NAME = "2.4.4.0";
}
