/*
 * Republishes long constants from ConstantValues under ALIAS_ names. Most fields copy one VALUE_
 * field directly. The rest copy an earlier alias, so several names always share one value. Nothing
 * here computes or changes a value after class initialization.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new; its fields are read statically as
 * ConstantAliases.ALIAS_n.
 */
public abstract class ConstantAliases {
	
	public static final long ALIAS_1 = ConstantValues.VALUE_1;
	public static final long ALIAS_2 = ConstantValues.VALUE_2;
	public static final long ALIAS_3 = ConstantValues.VALUE_3;
	public static final long ALIAS_4 = ConstantValues.VALUE_4;
	public static final long ALIAS_5 = ConstantValues.VALUE_5;
	public static final long ALIAS_6 = ConstantValues.VALUE_6;
	public static final long ALIAS_7 = ConstantValues.VALUE_7;
	public static final long ALIAS_8 = ConstantValues.VALUE_8;
	public static final long ALIAS_9 = ConstantValues.VALUE_9;
	public static final long ALIAS_10 = ConstantValues.VALUE_10;
	public static final long ALIAS_11 = ConstantValues.VALUE_11;
	/**
	 * ALIAS_12 copies ALIAS_11, so both equal VALUE_11. Java rejects a simple-name read of a
	 * later-declared static field in an initializer, so an alias of an alias must stay below its
	 * target.
	 */
	public static final long ALIAS_12 = ALIAS_11;
	public static final long ALIAS_13 = ConstantValues.VALUE_13;
	public static final long ALIAS_14 = ConstantValues.VALUE_14;
	public static final long ALIAS_15 = ConstantValues.VALUE_15;
	public static final long ALIAS_16 = ALIAS_15;
	public static final long ALIAS_17 = ConstantValues.VALUE_17;
	/**
	 * ALIAS_18 reaches back to ALIAS_7, so it equals VALUE_7.
	 */
	public static final long ALIAS_18 = ALIAS_7;
	public static final long ALIAS_19 = ConstantValues.VALUE_19;
	public static final long ALIAS_20 = ConstantValues.VALUE_20;
	public static final long ALIAS_21 = ConstantValues.VALUE_21;
	public static final long ALIAS_22 = ALIAS_21;
	public static final long ALIAS_23 = ConstantValues.VALUE_23;
	public static final long ALIAS_24 = ConstantValues.VALUE_24;
	public static final long ALIAS_25 = ConstantValues.VALUE_25;
	public static final long ALIAS_26 = ConstantValues.VALUE_26;
	public static final long ALIAS_27 = ConstantValues.VALUE_27;
	public static final long ALIAS_28 = ALIAS_27;
	public static final long ALIAS_29 = ALIAS_5;
	public static final long ALIAS_30 = ConstantValues.VALUE_30;
	public static final long ALIAS_31 = ConstantValues.VALUE_31;
	public static final long ALIAS_32 = ConstantValues.VALUE_32;
	public static final long ALIAS_33 = ALIAS_32;
	public static final long ALIAS_34 = ConstantValues.VALUE_34;
	/**
	 * This starts a chain: ALIAS_36 takes ALIAS_35, which takes ALIAS_1, so all three hold
	 * VALUE_1.
	 */
	public static final long ALIAS_35 = ALIAS_1;
	public static final long ALIAS_36 = ALIAS_35;
	public static final long ALIAS_37 = ConstantValues.VALUE_37;
	public static final long ALIAS_38 = ConstantValues.VALUE_38;
	public static final long ALIAS_39 = ConstantValues.VALUE_39;
	public static final long ALIAS_40 = ConstantValues.VALUE_40;
	public static final long ALIAS_41 = ConstantValues.VALUE_41;
	public static final long ALIAS_42 = ConstantValues.VALUE_42;
	public static final long ALIAS_43 = ConstantValues.VALUE_43;
	public static final long ALIAS_44 = ConstantValues.VALUE_44;
	public static final long ALIAS_45 = ConstantValues.VALUE_45;
	/**
	 * ALIAS_46 mirrors ALIAS_45, so both equal VALUE_45.
	 */
	public static final long ALIAS_46 = ALIAS_45;
	public static final long ALIAS_47 = ConstantValues.VALUE_47;

}
