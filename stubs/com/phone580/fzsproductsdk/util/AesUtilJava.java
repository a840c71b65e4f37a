// Stand-in for the fzs product SDK's AES helper (outside code no registry serves): AES/CBC/PKCS5Padding.
package com.phone580.fzsproductsdk.util;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtilJava {
  private AesUtilJava() {}

  /** Encrypts UTF-8 {@code data} with the base64 key and IV; returns the ciphertext as base64. */
  public static String encrypt(String data, String base64Key, String base64Iv) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE,
        new SecretKeySpec(Base64.decode(base64Key, Base64.NO_WRAP), "AES"),
        new IvParameterSpec(Base64.decode(base64Iv, Base64.NO_WRAP)));
    return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
  }
}
