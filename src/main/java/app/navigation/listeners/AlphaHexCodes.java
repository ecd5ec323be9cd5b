package app.navigation.listeners;

/**
 * Two hex digits of alpha for each position of the alpha SeekBar: 21 steps of 5% from "00" to
 * "FF".
 */
public class AlphaHexCodes {
    public static final String[] codes = {"00", "0D", "1A", "26", "33", "40", "4D", "59", "66", "73",
            "80", "8C", "99", "A6", "B3", "BF", "CC", "D9", "E6", "F2", "FF"};
}
