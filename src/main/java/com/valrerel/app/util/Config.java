/*
 * A second name for AppConfig: both singletons read and write the same default preferences.
 */
package com.valrerel.app.util;

/**
 * 设置：与 AppConfig 是同一份设置，只是名称不同
 */
public class Config extends AppConfig
{
    public static final String ACTION_POSITION_CHANGE = ACTION_POSITION_CHANGED;

    private static final Config instance = new Config();

    public static Config getInstance()
    {
        return instance;
    }
}
