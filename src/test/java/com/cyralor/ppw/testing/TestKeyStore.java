/*
 * Registers a security provider named "AndroidKeyStore" that offers a key store type of that name
 * and an AES key generator, so code asking for either gets an answer instead of a lookup failure.
 * install adds the provider only when no provider by that name is present, so repeated calls
 * register it once. The key store holds nothing: every lookup answers null, false, zero or an
 * empty list, and every write is dropped. The generator ignores whatever it is initialised with
 * and returns a new random 16-byte AES key on each call.
 */
package com.cyralor.ppw.testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A device's "AndroidKeyStore" for tests (the JVM has none): it keeps no keys and makes plain AES
 * keys, so that the fingerprint login gets its cipher as on a phone.
 */
public class TestKeyStore extends Provider {

    /**
     * The provider name must be "AndroidKeyStore", because install and any caller find the
     * provider by that exact name.
     */
    private TestKeyStore() {
        super("AndroidKeyStore", "1.0", "a device key store for tests");
        // Each entry maps "Type.Algorithm" to a class name that the security framework creates by
        // reflection, which is why both engines are public static nested classes with no-argument
        // constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new TestKeyStore());
        }
    }

    public static class AesGenerator extends KeyGeneratorSpi {
        /**
         * All three init forms are accepted and ignored, so any key size or parameter spec a
         * caller passes has no effect.
         */
        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { }
        @Override protected void engineInit(int keySize, SecureRandom random) { }

        @Override
        protected SecretKey engineGenerateKey() {
            // The key is always 16 bytes (128-bit AES), drawn from a new SecureRandom instead of
            // the one given to init.
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            return new SecretKeySpec(key, "AES");
        }
    }

    /**
     * The store keeps no entries, so a caller that checks an alias or asks for a key finds none
     * and has to generate a key each time.
     */
    public static class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return null; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { }
        @Override public Enumeration<String> engineAliases() { return Collections.emptyEnumeration(); }
        @Override public boolean engineContainsAlias(String alias) { return false; }
        @Override public int engineSize() { return 0; }
        @Override public boolean engineIsKeyEntry(String alias) { return false; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        /**
         * Loading, including load(null), succeeds and leaves the store empty.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
