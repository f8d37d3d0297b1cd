// Stands in for the remote app-config service (not reachable here): it answers at once with the config
// the app already holds.
package stark.common.core.appconfig;

public class ConfigService {

    public Call getConfig(String key) {
        return callback -> callback.onConfig(AppConfigManager.AppConfigManagerHolder.sManager.appConfig);
    }

    public interface Call {
        void enqueue(Callback callback);
    }

    public interface Callback {
        void onConfig(AppConfigManager.AppConfig config);
    }
}
