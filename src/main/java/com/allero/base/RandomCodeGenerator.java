/*
 * Builds random alphanumeric strings from a SecureRandom. It redraws the whole string until it has
 * at least one uppercase letter, one lowercase letter and one digit.
 */
package com.allero.base;

import java.security.SecureRandom;
import java.util.Random;

public class RandomCodeGenerator {
    public static String generateRandomString(int digitCount) {
        // Fewer than three characters can never hold all three kinds, so null is returned here
        // instead of retrying without end.
        if (digitCount < 3) {
            return null;
        }
        String returnVal = "";
        Random random = new SecureRandom();
        boolean isUpper = false;
        boolean isLower = false;
        boolean hasNumber = false;

        for (int i = 0; i < digitCount; i++) {
            int val = random.nextInt(2);
            // Each character is half letter and half digit. Letters then split evenly between the
            // bases 65 ('A') and 97 ('a'), plus an offset of 0..25.
            String type = val % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(type)) {
                val = random.nextInt(2);
                int base = val % 2 == 0 ? 65 : 97;
                if (base == 65) {
                    isUpper = true;
                } else {
                    isLower = true;
                }
                returnVal += (char) (base + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(type)) {
                returnVal += String.valueOf(random.nextInt(10));
                hasNumber = true;
            }
        }
        if (isUpper && isLower && hasNumber) {
            return returnVal;
        } else {
            // A draw that fails recurses with a new string. For length 3, a draw succeeds with
            // probability 6 × ¼ × ¼ × ½ = 3/16.
            return generateRandomString(digitCount);
        }
    }
}
