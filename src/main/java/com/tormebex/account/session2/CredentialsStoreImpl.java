/*
 * Persists login credentials as one record in a PreferenceStore, with the password encrypted by
 * the Cryptographer and the ticket and username kept as given. Every public method works through
 * loadCredentials and storeCredentials, so a password is written only after encryption and is
 * decrypted only when loadCredentials(true) asks for it. Read and decryption failures give empty
 * credentials instead of exceptions, and write failures are only logged.
 */
package com.tormebex.account.session2;

import android.util.Log;

import com.tormebex.account.mvp.model.LoginCredentials;
import com.tormebex.crypto.CryptoException;
import com.tormebex.crypto.Cryptographer;
import com.tormebex.logging.Logs;
import com.tormebex.logging.composite.Logger2;
import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;
import com.tormebex.util.StringUtils;
import com.tormebex.util.preferences.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public class CredentialsStoreImpl implements CredentialsStore {
    private static final String KEY = "";
    private final Logger2 logger = Logs.getLogger();
    private final PreferenceStore storage;
    private final Cryptographer crypto;

    public CredentialsStoreImpl(PreferenceStore storage, Cryptographer crypto) {
        this.storage = storage;
        this.crypto = crypto;
    }

    @Override
    public final boolean hasCredentials() {
        // Uses the undecrypted read, so the cipher is never touched; a stored record with an empty
        // ticket still counts as no credentials.
        return storage.contains(KEY) && StringUtils.isNotEmpty(getTicket());
    }

    @Override
    public final String getTicket() {
        // Only plain fields are needed, so the password stays encrypted and no decryption is
        // attempted.
        return loadCredentials(false).ticket;
    }

    @Override
    public final String getUsername() {
        return loadCredentials(false).username;
    }

    @Override
    public final void setCredentials(LoginCredentials credentials) {
        storeCredentials(credentials);
    }

    @Override
    public final void clearCredentials() {
        Log.d(KEY, "credentials removed");
        storage.remove(KEY);
    }

    @Override
    public final void clearPassword() {
        // Read without decrypting, because the password is only tested for emptiness and then
        // dropped; once it is null, storeCredentials skips encryption.
        LoginCredentials loginCredentials = loadCredentials(false);
        if (!loginCredentials.isEmpty() && !StringUtils.isEmpty(loginCredentials.password)) {
            LoginCredentials.Builder builder = LoginCredentials.toBuilder(loginCredentials);
            builder.password = null;
            storeCredentials(builder.build());
        }
    }

    @Override
    public final LoginCredentials getCredentials() {
        return loadCredentials(true);
    }

    @Override
    public final void setUsername(
            @NotNull String username) {

        if (StringUtils.isEmpty(username)) {
            return;
        }

        // Must read decrypted: storeCredentials encrypts any non-empty password, so writing back
        // the ciphertext would encrypt it a second time.
        LoginCredentials loginCredentials = loadCredentials(true);
        if (!loginCredentials.isEmpty() && !username.equals(loginCredentials.username)) {
            LoginCredentials.Builder builder = LoginCredentials.toBuilder(loginCredentials);
            builder.username = username;
            storeCredentials(builder.build());
        }
    }

    @Override
    public final void clearTicket() {
        // Decrypted for the same reason as in setUsername; the record is written even when nothing
        // was stored, which leaves an empty one.
        LoginCredentials loginCredentials = loadCredentials(true);
        LoginCredentials.Builder builder = LoginCredentials.toBuilder(loginCredentials);
        builder.ticket = null;
        storeCredentials(builder.build());
    }

    private LoginCredentials loadCredentials(boolean decrypt) {
        LoginCredentials encryptedCredentials = null;
        try {
            encryptedCredentials = storage.get(KEY, LoginCredentials.class);
            // Three outcomes: nothing stored gives empty credentials; an undecrypted read or an
            // empty password returns the record as stored; otherwise a copy with the decrypted
            // password is returned.
            if (encryptedCredentials == null) {
                return LoginCredentials.newBuilder().build();
            } else if (!decrypt || !StringUtils.isNotEmpty(encryptedCredentials.password)) {
                return encryptedCredentials;
            } else {
                LoginCredentials.Builder builder = LoginCredentials.toBuilder(encryptedCredentials);
                builder.password = crypto.decrypt(encryptedCredentials.password);
                return builder.build();
            }
        } catch (CryptoException | DeserializationMapperException e) {
            // Could not read encrypted credentials, clear and start new
            if (encryptedCredentials != null) {
                // A record that was read but failed to decrypt is removed so that later reads stop
                // failing; when deserialization itself fails, the record is neither removed nor
                // logged.
                clearCredentials();
                logger.logHandledException(KEY, "Could not get encrypted credentials", e);
            }
            encryptedCredentials = LoginCredentials.newBuilder().build();
        }
        return encryptedCredentials;
    }


    private void storeCredentials(LoginCredentials credentials) {
        try {
            Log.d(KEY, "storing credentials");
            // Only a non-empty password is encrypted; a null or empty password is stored
            // unchanged.
            if (StringUtils.isNotEmpty(credentials.password)) {
                LoginCredentials.Builder builder = LoginCredentials.toBuilder(credentials);
                builder.password = crypto.encrypt(credentials.password);
                credentials = builder.build();
            }
        } catch (CryptoException e) {
            logger.logHandledException(KEY,
                    "Could not encrypt credentials, storing just the ticket.",
                    e);
            // On encryption failure everything but the ticket is dropped, so the username and
            // password are not stored.
            LoginCredentials.Builder builder = LoginCredentials.newBuilder();
            builder.ticket = credentials.ticket;
            credentials = builder.build();
        }
        try {
            // A serialization failure is only logged, and callers are not told that the write did
            // not happen.
            storage.put(KEY, credentials);
        } catch (SerializationMapperException e) {
            logger.logHandledException(KEY,
                    "Could not store credentials in a secure way.",
                    e);
        }
    }
}
