package config;

public final class AppConfig {
    public static final Object lock = new Object();
}
