/*
 * Wraps one Android Bundle, storing typed values by key and returning an empty string, zero or
 * false for absent keys.
 */
package com.valritor.category;

import android.os.Bundle;

class NutsBundle{
    Bundle data = new Bundle();

    public void putString(String key, String value){
        data.putString(key, value);
    }

    /**
     * Checking containsKey first turns a missing key into "" instead of null.
     */
    public String getString(String key){
        if (data.containsKey(key)){
            return data.getString(key);
        }
        return "";
    }

    public void putLong(String key, long value){
        data.putLong(key, value);
    }

    public long getLong(String key){
        if (data.containsKey(key)){
            return data.getLong(key);
        }
        return 0;
    }

    public void putInt(String key, int value){
        data.putInt(key, value);
    }

    /**
     * The stored int is widened to long on return.
     */
    public long getInt(String key){
        if (data.containsKey(key)){
            return data.getInt(key);
        }
        return 0;
    }

    public void putDouble(String key, double value){
        data.putDouble(key, value);
    }

    public double getDouble(String key){
        if (data.containsKey(key)){
            return data.getDouble(key);
        }
        return 0;
    }

    public void putBoolean(String key, boolean value){
        // Booleans are stored as the strings "true" or "false", so putString on the same key
        // overwrites them.
        data.putString(key, value ? "true" : "false");
    }

    public boolean getBoolean(String key){
        // Any stored string other than exactly "true" reads as false.
        return data.containsKey(key) && "true".equals(data.getString(key));
    }
}
