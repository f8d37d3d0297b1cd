package stark.common.core.splash;

/**
 * App-wide splash state: the splash ad of the chosen ad platform.
 */
public class Glob {
    public SplashCallback splashCallback;

    public static class Holder {
        public static final Glob INSTANCE = new Glob();
    }
}
