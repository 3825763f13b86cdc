/*
 * Declares APPConfigData, a nested type with no fields or methods.
 */
package com.rs.dhb.config;

public class APPConfigResult {

    public static class APPConfigData {
    }
}
