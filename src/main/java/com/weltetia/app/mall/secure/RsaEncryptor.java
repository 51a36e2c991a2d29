/*
 * Encrypts bytes with RSA/PKCS#1 under a public key given once to init. init decodes that key from
 * Base64, flips every bit and parses it as X.509. Payloads are cut into blocks of at most 117
 * bytes, and each block is encrypted and Base64-encoded. The pieces are joined with "|". Cipher
 * and key are static and shared, so init must run before any encryption.
 */
package com.weltetia.app.mall.secure;

import com.weltetia.app.mall.utils.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密工具类
 */
public class RsaEncryptor {

/**
   * PAYLOAD_LEN_LIMIT = 128 - 11;
   */
   private static final int PAYLOAD_LEN_LIMIT = 117;
   
   private static RsaEncryptor instance = new RsaEncryptor();
   
   private static Cipher cipher;
   
   private static PublicKey publicKey;
   
   public static String encryptToBase64(byte[] payload, int flags) throws IOException{
       // This is one more than the count of full blocks. For example, 200 bytes gives 200/117+1 =
       // 2 blocks, of 117 and 83 bytes, and an empty payload gives a single zero-length block.
       int blocks  = payload.length / PAYLOAD_LEN_LIMIT + 1;
       StringBuffer buffer = new StringBuffer();
       for ( int i = 0; i < blocks; i++ ) {
       	byte[] block;
       	if(i == blocks - 1) {
       		block = new byte[payload.length - (i * PAYLOAD_LEN_LIMIT)];
       		System.arraycopy(payload, i * PAYLOAD_LEN_LIMIT, block, 0, payload.length - (i * PAYLOAD_LEN_LIMIT));
       	} else {
       		block = new byte[PAYLOAD_LEN_LIMIT];
       		System.arraycopy(payload, i * PAYLOAD_LEN_LIMIT, block, 0, PAYLOAD_LEN_LIMIT);
       	}
       	byte[] encrypted = encryptBlock(block);
       	if (encrypted == null) {
       		// encryptBlock reports failure as null; turning that into an exception means no
       		// partial string is returned.
       		throw new IOException("RSA block encryption failed");
       	}
       	String b64content = Base64.encodeBytes(encrypted, flags);
           buffer.append(b64content).append("|");
       }
       // Drops the separator after the last block. The loop always runs at least once, so the
       // buffer is never empty here.
       buffer.deleteCharAt(buffer.length() - 1);
       return buffer.toString();
   }
   
   private RsaEncryptor() {

   }

   /**
    * 初始化
    *
    * @param key 公钥
    */
   public static void init(String key) {
       try {
           //加载公钥
       	publicKey = parsePublicKey(key);
           // The "BC" provider must be registered; otherwise this throws, and init fails with
           // IllegalStateException.
           cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
       } catch (Exception e) {
           e.printStackTrace();
           throw new IllegalStateException("RSA encryptor initialisation failed", e);
       }
   }
   
   /**
    * 编码一个block
    * 
    * @param src  原文
    * @return  加密的数据
    */
   public static byte[] encryptBlock(byte[] src) {
       try {
           // The shared cipher is reinitialised for every block. If init never succeeded, the null
           // cipher throws into the catch and null is returned.
           cipher.init(Cipher.ENCRYPT_MODE, publicKey);
           return cipher.doFinal(src);
       } catch (Exception e) {
           e.printStackTrace();
       }
       return null;
   }
   
   /**
    * 编码
    * 
    * @param src  原文
    * @return  编码后的字符串
    */
   public static String encrypt(byte[] src) throws IOException {
       return encryptToBase64(src, 0);
   }

   public static RSAPublicKey parsePublicKey(String b64PublicKey) throws Exception {

       byte[] encodedKey = Base64.decode(b64PublicKey);
       // the key bytes are stored bit-inverted
       for (int i = 0; i < encodedKey.length; i++) {
           // XOR with all ones flips each of the byte's eight bits in place, before the bytes
           // reach the X.509 parser.
           encodedKey[i] = (byte) (encodedKey[i] ^ 0xffffffff);
       }
       X509EncodedKeySpec x509Spec = new X509EncodedKeySpec(encodedKey);
       KeyFactory keyFactory = KeyFactory.getInstance("RSA");
       return (RSAPublicKey) keyFactory.generatePublic(x509Spec);
   }
}
