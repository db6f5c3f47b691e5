package config;

/**
 * Member injection of ConfigFragment; the fragment component implements it.
 */
public interface ConfigFragmentInjector {
    void injectConfigFragment(ConfigFragment fragment);
}
