package com.urlabuse;

/**
 * Addresses of the game's servers. The game-grade URL is read from the system property
 * "urlabuse.game_grade_url" and defaults to a server on this machine.
 */
public class ConfigAbuse {
    /**
     * Built eagerly. getInstance always returns this one object.
     */
    private static final ConfigAbuse INSTANCE = new ConfigAbuse();

    public static ConfigAbuse getInstance() {
        return INSTANCE;
    }

    public String getURL_GAME_GRADE() {
        // Read on every call, so a property set later takes effect.
        return System.getProperty("urlabuse.game_grade_url", "http://localhost:8080/game_grade");
    }
}
