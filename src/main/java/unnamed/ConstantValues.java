package unnamed;

/**
 * The Material 3 baseline palette tones that the light color scheme uses, as colors are held: ARGB
 * in the high 32 bits.
 */
public final class ConstantValues {
    public static final long VALUE_1 = 0xFFFEF7FF00000000L; // neutral 98
    public static final long VALUE_2 = 0xFFB3261E00000000L; // error 40
    public static final long VALUE_3 = 0xFFF9DEDC00000000L; // error 90
    public static final long VALUE_4 = 0xFFF5EFF700000000L; // neutral 95
    public static final long VALUE_5 = 0xFFD0BCFF00000000L; // primary 80
    public static final long VALUE_6 = 0xFF322F3500000000L; // neutral 20
    public static final long VALUE_7 = 0xFF1D1B2000000000L; // neutral 10
    public static final long VALUE_8 = 0xFFFFFFFF00000000L; // error 100
    public static final long VALUE_9 = 0xFF410E0B00000000L; // error 10
    public static final long VALUE_10 = 0xFFFFFFFF00000000L; // primary 100
    public static final long VALUE_11 = 0xFF21005D00000000L; // primary 10
    public static final long VALUE_13 = 0xFF4F378B00000000L; // primary 30
    public static final long VALUE_14 = 0xFFFFFFFF00000000L; // secondary 100
    public static final long VALUE_15 = 0xFF1D192B00000000L; // secondary 10
    public static final long VALUE_17 = 0xFF4A445800000000L; // secondary 30
    public static final long VALUE_19 = 0xFF49454F00000000L; // neutral variant 30
    public static final long VALUE_20 = 0xFFFFFFFF00000000L; // tertiary 100
    public static final long VALUE_21 = 0xFF31111D00000000L; // tertiary 10
    public static final long VALUE_23 = 0xFF633B4800000000L; // tertiary 30
    public static final long VALUE_24 = 0xFF79747E00000000L; // neutral variant 50
    public static final long VALUE_25 = 0xFFCAC4D000000000L; // neutral variant 80
    public static final long VALUE_26 = 0xFF6750A400000000L; // primary 40
    public static final long VALUE_27 = 0xFFEADDFF00000000L; // primary 90
    public static final long VALUE_30 = 0xFF00000000000000L; // neutral 0
    public static final long VALUE_31 = 0xFF625B7100000000L; // secondary 40
    public static final long VALUE_32 = 0xFFE8DEF800000000L; // secondary 90
    public static final long VALUE_34 = 0xFFCCC2DC00000000L; // secondary 80
    public static final long VALUE_37 = 0xFFF3EDF700000000L; // neutral 94
    public static final long VALUE_38 = 0xFFECE6F000000000L; // neutral 92
    public static final long VALUE_39 = 0xFFE6E0E900000000L; // neutral 90
    public static final long VALUE_40 = 0xFFF7F2FA00000000L; // neutral 96
    public static final long VALUE_41 = 0xFFFFFFFF00000000L; // neutral 100
    public static final long VALUE_42 = 0xFFDED8E100000000L; // neutral 87
    public static final long VALUE_43 = 0xFFE7E0EC00000000L; // neutral variant 90
    public static final long VALUE_44 = 0xFF7D526000000000L; // tertiary 40
    public static final long VALUE_45 = 0xFFFFD8E400000000L; // tertiary 90
    public static final long VALUE_47 = 0xFFEFB8C800000000L; // tertiary 80

    private ConstantValues() {
    }
}
