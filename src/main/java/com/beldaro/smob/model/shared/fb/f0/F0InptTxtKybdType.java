/*
 * Integer codes 1 to 3 for keyboard types of a text input, with Utils to list the codes and turn
 * each into a display label.
 */
package com.beldaro.smob.model.shared.fb.f0;

public interface F0InptTxtKybdType {
    public static final int NBR = 1;
    public static final int PHN = 2;
    public static final int EML = 3;

    public static class Utils {
        /**
         * Builds a new array on each call in the order NBR, PHN, EML, so a caller can change its
         * copy.
         */
        public static int[] array() {
            int[] anArray = {NBR, PHN, EML};
            return anArray;
        }

        /**
         * getLbl(2) gives "Phone Number". A null or unknown code, such as 4, gives null. The null
         * check comes first because the switch unboxes the Integer and would throw on null.
         */
        public static String getLbl(Integer type) {
            String s = null;
            if (type != null) {
                switch (type) {
                    case NBR:
                        s = "Number";
                        break;
                    case PHN:
                        s = "Phone Number";
                        break;
                    case EML:
                        s = "Email";
                        break;
                }
            }
            return s;
        }

    }
}
