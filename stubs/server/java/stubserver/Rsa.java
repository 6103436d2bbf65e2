// Part of the replacement server that stands in for the company's server.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/** The private half of the pair whose public half is the app's Constants.RSA_PUBLIC_KEY. */
public class Rsa {

    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAJS/BeQpEZcbluDoMDWmHvF6/t2//UwueUj6WdJzjCkWRZWHHfPacGI80yguXiH/1X9cgUw5Ohj9ZPs4DExw9AhQKugfoP4rGqcGOCE+mD28tqgFeJ5MkEFhpg23Sn0uJBRjbApO4btnx1evsQZgvmhpxuVz41HApTvY8RxMB/lLAgMBAAECgYAboOOqPoqa47ABtH8H6ARFXFAsxjV5SgSTLpUyhu3Yz9865+8DVWaciKm8A+jOLePtFTSbAOIutBpmo0F9jVl2TLsyX+AviY1ZVyPOKkGh22cwelRZ1qFTeKWB36jB4kEfFdO0Iro6iXfQJ+fLnL46IJKIVnrkohltej2W2B+IIQJBAKtiPysFDKJw7JDA40v9zvcvwcUfKwfsB/zRLy/ilQlZPy5ZQcLQ2Uls/2/e9ksqsjTDxNcmJ0ZX5dM7fxVaTZECQQDeL4mI8ay6jIUNkuPlMLY107Q7Ew8PU50Oa0l2tzia1Z055MqOlPfT+6ICCPYvUj9kFbhNbewEs0HMW9sMW5sbAkARefxNC7/FFNTa0gCbsC8Zv9H3ov0FWslZu48fR/DAukwaEtoE3r05opbNtqPQ+HKhtNDuy6I3pyD1kFyeNc4xAkEAmwWT8oacu7QbiXL5qwmnuDqzv5v2n/z40fytTzVbOzzb7G7jnUP2/mLNkJnsGuxJ6mz1IKEXUdg4int0hFTODQJAaZE5KJZ8zYwXdvSdqSY2SuIc3zlJQ0Ifbz55JGLFGEXpZvLmwQ8pQLoHCLNo9lwR4y8SMTo/uIxf3Y/AHElSOA==";

    /** Base64 of RSA/ECB/PKCS1Padding ciphertext → the plain text. */
    public static String decrypt(String base64) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(base64);
        if (data.length != 128) { // a byte[] field holding the Base64 text arrives Base64-encoded once more
            data = Base64.getMimeDecoder().decode(new String(data, StandardCharsets.ISO_8859_1));
        }
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
