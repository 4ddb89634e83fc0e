/*
 * Provides MD5 hex helpers, a bounds-tolerant substring, and a reversible stream-cipher token
 * codec built from them. authCode derives a 64-character hex key from the MD5 of the password and
 * a 4-character salt. It runs the payload through rc4Crypt, whose byte permutation initBox builds
 * over 128 entries, and puts the Base64 of the result behind the salt. Encoding prefixes the
 * payload with an expiry time and a 16-character MD5 check that the decode branch verifies. All
 * state is local to each call except the shared modulus of 128, which sizes the permutation and
 * bounds every box value.
 */
package c.allero.utils.auth;

import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;

public class AuthCodec {
        /**
         * Size of the permutation box and the range 0..127 that box values and indices are reduced
         * into; changing it changes every token produced.
         */
        private static int modulus = 128;

        /**
         * 字符串截取 ，如果长度小，不会报错
         * 长度为负时，从 start 往前截取
         *
         * @param string
         * @param start
         * @param length
         * @return
         */
        public static String safeSubstring(String string, int start, int length) {
                // Computes a start s and a length l, then clips l to what remains. On "abcdef":
                // (2,3) gives "cde", (4,-2) gives the two characters before index 4, "cd", (1,-3)
                // clamps to "a", (-2,5) gives "abc", and (4,10) gives "ef".
                int s = 0;
                int l = 0;

                if (start >= 0) {
                        if (length < 0) {
                                s = start - length * -1;
                                if (s < 0) {
                                        s = 0;
                                        l = start;
                                } else {
                                        l = length * -1;
                                }
                        } else {//正常长度
                                s = start;
                                l = length;
                        }

                        // A start equal to the length passes this check and yields "" below,
                        // because slen is then 0.
                        if (s > string.length()) {
                                return "";
                        }
                } else {
                        if (length < 0) {
                                return "";
                        } else {
                                // With a negative start, only the part of the span that reaches
                                // past index 0 is kept.
                                int eLen = start + length;
                                if (eLen <= 0) {
                                        return "";
                                }

                                s = 0;
                                l = eLen;
                        }
                }
                int slen = string.length() - s;
                return string.substring(s, (slen < l ? slen : l) + s);

        }


        /**
         * 指定pos 到尾的截取
         *
         * @param string
         * @param start
         * @return
         */
        public static String substringFrom(String string, int start) {
                int length = string.length();
                // Passing the full length as the count always reaches the end, since safeSubstring
                // clips it; ("abcdef", 4) gives "ef".
                return AuthCodec.safeSubstring(string, start, length);
        }

        /**
         * md5
         *
         * @param source
         * @return
         */
        public static String md5Hex(String source) {
                try {
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        md.reset();
                        // getBytes uses the platform default charset, so the hash of non-ASCII
                        // text depends on that charset.
                        md.update(source.getBytes());
                        byte[] b = md.digest();
                        StringBuilder sb = new StringBuilder();
                        for (byte aB : b) {
                                // Masking with 0xFF turns the signed byte into 0..255, and padding
                                // keeps two digits per byte, so 0x0a becomes "0a" and the result
                                // is always 32 lowercase characters.
                                int i = aB & 0xFF;
                                String str = Integer.toHexString(i);
                                if (str.length() == 1) {
                                        str = "0" + str;
                                }
                                sb.append(str);
                        }
                        return sb.toString();
                } catch (Exception e) {
                        e.printStackTrace();
                }
                return null;

        }

        /**
         * md5 方式二，经 BigInteger 转为十六进制
         * （生成的16进制前导 0 会被去掉，长度可能小于32）
         *
         * @param source
         * @return
         */
        public static String md5Decimal(String source) {
                try {
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        md.update(source.getBytes());
                        // Signum 1 reads the digest as a positive number, so high bytes don't make
                        // it negative; because leading zeros are dropped, results can't be
                        // compared with md5Hex output.
                        BigInteger number = new BigInteger(1, md.digest());
                        return number.toString(16);
                } catch (Exception e) {
                        e.printStackTrace();
                }
                return null;

        }

        /**
         * Starts the box as the identity 0..127 and repeats the key bytes cyclically into 128
         * entries of k2, so box_size must not exceed 128. Each box[i] is then swapped with box[j];
         * the result is always a permutation of 0..127. With the hex cryptKey every key byte is
         * positive ASCII, so j stays in range.
         */
        private static byte[] initBox(byte[] key, int box_size) {// rc4 算法返回 杂糅后的 box
                byte[] box = new byte[box_size];
                int j = 0;
                int i = 0;
                for (i = 0; i < box_size; i++) {
                        box[i] = (byte) i;
                }

                ArrayList<Integer> k2 = new ArrayList<Integer>();
                for (i = 0; i < 128; i++) {

                        j = key[i % key.length];
                        k2.add(new Integer(j));
                }

                j = 0;
                for (i = 0; i < box_size; i++) {

                        // For example, j=5, box[i]=3 and key byte '4' (52) give (5+3+52)%128 = 60.
                        j = (j + (box[i] + modulus) % modulus + k2.get(i)) % box_size;
                        byte temp = box[i];
                        box[i] = box[j];// 取出box 中 下标为 j 位置的 数..
                        // 进行交换 ..注意 （index = i位置 存放 j位置的元素）
                        box[j] = temp;
                }
                return box;
        }

        /**
         * 编码
         *
         * @param strP
         * @param keyS
         * @return
         */
        public static String encodeAuth(String strP, String keyS) {
                // Fixed 60-second expiry: the token embeds the current time plus 60; the first
                // argument is the payload and the second is the secret.
                return AuthCodec.authCode(strP, keyS, AuthMode.Encode, 60);
        }

        /**
         * key is the text to encode or the token to decode, and pwd is the secret; null for
         * either, or any exception, returns "".
         */
        private static String authCode(String key, String pwd, AuthMode mode, int expiry) {
                if (key == null || pwd == null) return "";
                try {
                        Date nowDate = new Date();//获取时间
                        // Seconds since the epoch; the payload layout expects a 10-digit value,
                        // the same width as the "0000000000" written when expiry is 0.
                        long  timestamp =nowDate.getTime() / 1000;//获取 时间戳(秒)
                        nowDate.getTime();//获取 时间戳(毫秒)

                        String strObj = "" + timestamp;//转换字符串
                        String timeH = AuthCodec.md5Hex(strObj);
                        String pwdMd5 = AuthCodec.md5Hex(pwd);
                        // key1 hashes the first half of the password hash and key2 the second
                        // half; key1 feeds the cipher key and key2 only feeds the integrity check.
                        String key1 = AuthCodec.md5Hex(AuthCodec.safeSubstring(pwdMd5, 0, 16));//MD51
                        String key2 = AuthCodec.md5Hex(AuthCodec.safeSubstring(pwdMd5, 16, 16));//MD52
                        String keyC = "";

                        // Decoding reads the salt from the token's first four characters, while
                        // encoding takes the last four hex characters of the MD5 of the current
                        // second, so the same input gives different tokens in different seconds.
                        if (mode == AuthMode.Decode)//解码
                        {
                                keyC = AuthCodec.safeSubstring(key, 0, 4);
                        } else {
                                keyC = AuthCodec.substringFrom(timeH, timeH.length() - 4);
                        }

                        // 64 hex characters: key1 (32) plus the MD5 of key1 and the salt (32), so
                        // the same password with a different salt gives a different keystream.
                        String cryptKey = key1 + AuthCodec.md5Hex(key1 + keyC);
                        if (mode == AuthMode.Decode)
                        {
                                String r = "0";
                                System.out.println("temp=" + AuthCodec.substringFrom(key, 4).toString());

                                // Everything after the 4-character salt is Base64; decrypted, it
                                // must hold a 10-character time, a 16-character check and the
                                // payload from index 26.
                                byte[] temp = Base64.decode(AuthCodec.substringFrom(key, 4).getBytes(), Base64.DEFAULT);
                                System.out.println("temp=" + temp);

                                String result = new String(AuthCodec.rc4Crypt(temp, cryptKey));

                                // The check passes when characters 10..25 equal the first 16 hex
                                // characters of MD5(payload + key2), the same value the encode
                                // branch wrote.
                                String A = AuthCodec.safeSubstring(result, 10, 16);
                                String md516 = AuthCodec.substringFrom(result, 26);
                                String md5r = AuthCodec.md5Hex(md516 + key2);
                                md5r = AuthCodec.safeSubstring(md5r, 0, 16);
                                boolean result2 = A.equals(md5r);

                                if (result2) {
                                        r = AuthCodec.substringFrom(result, 26);

                                        return r;
                                } else {//长度不够的情况，补 "=" 再解

                                        // Retries with one and then two "=" appended before
                                        // decoding, for tokens whose Base64 padding was stripped;
                                        // if none of the attempts verifies, the method returns
                                        // "2".
                                        temp = Base64.decode(AuthCodec.substringFrom(key + "=", 4).getBytes(), Base64.DEFAULT);

                                        result = new String(AuthCodec.rc4Crypt(temp, cryptKey));

                                        A = AuthCodec.safeSubstring(result, 10, 16);
                                        md516 = AuthCodec.substringFrom(result, 26);
                                        md5r = AuthCodec.md5Hex(md516 + key2);
                                        md5r = AuthCodec.safeSubstring(md5r, 0, 16);
                                        result2 = A.equals(md5r);



                                        if (result2 ) {
                                                return (AuthCodec.substringFrom(result, 26));


                                        } else {//长度不够的情况，补 "==" 再解

                                                temp = Base64.decode(AuthCodec.substringFrom(key + "==", 4).getBytes(), Base64.DEFAULT);
                                                result = new String(AuthCodec.rc4Crypt(temp, cryptKey));

                                                A = AuthCodec.safeSubstring(result, 10, 16);
                                                md516 = AuthCodec.substringFrom(result, 26);
                                                md5r = AuthCodec.md5Hex(md516 + key2);
                                                md5r = AuthCodec.safeSubstring(md5r, 0, 16);
                                                result2 = A.equals(md5r);

                                                if (result2) {
                                                        return (AuthCodec.substringFrom(result, 26));



                                                } else {
                                                        return ("2");
                                                }
                                        }
                                }


                        } else {
                                System.out.println("time ------  >>>>> " + timestamp);
                                // The stored time is now plus expiry seconds, so a current value T
                                // becomes T + 60 through encodeAuth.
                                timestamp = timestamp + expiry;
                                String strP = "";
                                System.out.println( String.valueOf(timestamp));
                                // An expiry of 0 writes ten zeros instead, which keeps the time
                                // field 10 characters wide.
                                if (expiry == 0) {
                                        strP = "0000000000" + AuthCodec.safeSubstring(AuthCodec.md5Hex(key + key2), 0, 16) + key;
                                } else {
                                        // Plaintext layout: 10-character time, the first 16 hex
                                        // characters of MD5(key + key2), then key; the decode
                                        // branch relies on offsets 10 and 26.
                                        strP = String.valueOf(timestamp) + AuthCodec.safeSubstring(AuthCodec.md5Hex(key + key2), 0, 16)+ key;
                                }

                                // Encrypted as GBK bytes, so non-ASCII payload characters are
                                // stored in GBK form.
                                byte[] temp = AuthCodec.rc4Crypt(strP.getBytes("GBK"),cryptKey );
                                System.out.println("start auth is encode temp=" + temp);
                                // Base64.DEFAULT wraps long output and ends it with a newline, and
                                // those characters become part of the returned token.
                                String baseCode = Base64.encodeToString(temp , Base64.DEFAULT);
                                System.out.println("start auth is encode en --- temp=" + baseCode);
                                System.out.println("start auth is encode keyc=" + keyC);
                                // The salt goes first in clear text so the decode branch can
                                // rebuild cryptKey from it.
                                return keyC + baseCode;
                        }
                } catch (Exception e) {
                        return "";
                }

        }

        /**
         * 重点 最关键算法
         *
         * @param strP    要处理的字节数组 base64解码或string.getBytes
         * @param pwdByte 密钥字符串
         * @return
         */
        private static byte[] rc4Crypt(byte[] strP, String pwdByte) {
                // Null input or a null key returns null. One call both encrypts and decrypts,
                // because each output byte is the input XORed with a keystream byte that depends
                // only on the key, so applying it twice with the same cryptKey restores the bytes.
                if (strP == null || pwdByte == null) return null;

                byte[] result = new byte[strP.length];
                byte[] box = AuthCodec.initBox(pwdByte.getBytes(), modulus);
                int i = 0, l = 0;

                for (int temp = 0; temp < strP.length; temp++) {
                        // i advances before use, so the first step uses box[1]; l accumulates box
                        // values, and both stay within 0..127.
                        i++;
                        i %= box.length;

                        l += (AuthCodec.unsignedByte(box[i]) + modulus) % modulus;
                        l %= box.length;

                        byte temp2 = box[i];
                        box[i] = box[l];
                        box[l] = temp2;
                        // The keystream byte is box[(box[i]+box[l]) % 128], XORed with the input
                        // byte; for example, 0x41 ^ 0x03 = 0x42.
                        result[temp] = (byte) (strP[temp] ^ AuthCodec.unsignedByte(box[(unsignedByte(box[i]) + unsignedByte(box[l])) % box.length]));
                }
                return result;
        }

        /**
         * 字节值对 modulus 取模，结果为非负数
         *
         * @param b
         * @return
         */
        public static int unsignedByte(byte b) {

                // Adding modulus first avoids a negative remainder: -1 gives 127, 5 gives 5 and
                // -128 gives 0; box values are already 0..127 and come back unchanged.
                return (b + modulus) % modulus;

        }

        /**
         * Selects which branch authCode runs; encodeAuth always passes Encode.
         */
        public enum AuthMode
        {
                Encode,
                Decode
        }
        /**
         * The arguments swap: sid becomes the payload and pwd the secret for encodeAuth, and the
         * token is also printed to standard output.
         */
        public static String encodeLogged(String pwd,String  sid) {
                String  auth =AuthCodec.encodeAuth(sid,pwd);
                System.out.println("--------encode:"+auth);
                return  auth;

        }


        /**
         * 两次md5方式 ，第一次 PWD md5 转16进制字符串后拼接 authCode，再次md5
         * @param pwd
         * @param authCode
         * @return
         */
        public static String md5Salted(String pwd, String authCode) { //32

                // For authCode "x", the second pass hashes a 33-character string made of pwd's
                // 32-character hash plus "x".
                pwd = md5Hex(pwd)+authCode;                //32
                pwd=md5Hex(pwd);                            //32

                return pwd;
        }


}
