/*
 * createProvider returns null for every provider name, including null.
 */
package com.belnevo.sfxnet.internal;

public class DataProviderFactory {
    public static DataProvider createProvider(String providerName) {
        return null;
    }
}
