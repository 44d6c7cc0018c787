/*
 * Holds thirty text styles: fifteen base roles from display down to label, plus an emphasized
 * variant of each. It has value equality, hashing and a readable dump. The no-argument constructor
 * fills every role from TypographyDefaults and points each emphasized field at the same TextStyle
 * object as its base role. equals, hashCode and toString walk the fields in declaration order,
 * with the base roles first and the emphasized ones after.
 */
package unnamed;

public final class Typography {
    /**
     * Base roles are the large, medium and small sizes of display, headline, title, body and
     * label, all fixed at construction.
     */
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;
    /**
     * Emphasized roles mirror the base list one to one. After the constructor each one holds the
     * identical object as its base field, so displayLargeEmphasized == displayLarge, and the same
     * holds for all fifteen pairs.
     */
    public final TextStyle displayLargeEmphasized;
    public final TextStyle displayMediumEmphasized;
    public final TextStyle displaySmallEmphasized;
    public final TextStyle headlineLargeEmphasized;
    public final TextStyle headlineMediumEmphasized;
    public final TextStyle headlineSmallEmphasized;
    public final TextStyle titleLargeEmphasized;
    public final TextStyle titleMediumEmphasized;
    public final TextStyle titleSmallEmphasized;
    public final TextStyle bodyLargeEmphasized;
    public final TextStyle bodyMediumEmphasized;
    public final TextStyle bodySmallEmphasized;
    public final TextStyle labelLargeEmphasized;
    public final TextStyle labelMediumEmphasized;
    public final TextStyle labelSmallEmphasized;
    
    /**
     * Each default is read once into a local, and that local goes to both the base and the
     * emphasized field, so each pair is bound to share one object.
     */
    public Typography() {
        // Every value comes from static TypographyDefaults fields, so instances built here hold
        // the same references as long as those fields are not reassigned.
        final TextStyle displayLarge = TypographyDefaults.displayLarge;
        final TextStyle displayMedium = TypographyDefaults.displayMedium;
        final TextStyle displaySmall = TypographyDefaults.displaySmall;
        final TextStyle headlineLarge = TypographyDefaults.headlineLarge;
        final TextStyle headlineMedium = TypographyDefaults.headlineMedium;
        final TextStyle headlineSmall = TypographyDefaults.headlineSmall;
        final TextStyle titleLarge = TypographyDefaults.titleLarge;
        final TextStyle titleMedium = TypographyDefaults.titleMedium;
        final TextStyle titleSmall = TypographyDefaults.titleSmall;
        final TextStyle bodyLarge = TypographyDefaults.bodyLarge;
        final TextStyle bodyMedium = TypographyDefaults.bodyMedium;
        final TextStyle bodySmall = TypographyDefaults.bodySmall;
        final TextStyle labelLarge = TypographyDefaults.labelLarge;
        final TextStyle labelMedium = TypographyDefaults.labelMedium;
        final TextStyle labelSmall = TypographyDefaults.labelSmall;
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall;
        this.headlineLargeEmphasized = headlineLarge;
        this.headlineMediumEmphasized = headlineMedium;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }
    
    /**
     * Compares all thirty fields with CollectionUtils.equal in declaration order and stops at the
     * first mismatch. A null or non-Typography argument gives false through the instanceof test.
     */
    @Override
    public final boolean equals(Object other) {
        // b never changes, so reaching the end returns true.
        final boolean b = true;
        if (this == other) {
            // The same instance returns early, before any field is read.
            return true;
        }
        if (!(other instanceof Typography)) {
            return false;
        }
        final Typography o = (Typography)other;
        final TextStyle displayLarge = o.displayLarge;
        if (!CollectionUtils.equal(this.displayLarge, displayLarge)) {
            return false;
        }
        if (!CollectionUtils.equal(this.displayMedium, o.displayMedium)) {
            return false;
        }
        if (!CollectionUtils.equal(this.displaySmall, o.displaySmall)) {
            return false;
        }
        if (!CollectionUtils.equal(this.headlineLarge, o.headlineLarge)) {
            return false;
        }
        if (!CollectionUtils.equal(this.headlineMedium, o.headlineMedium)) {
            return false;
        }
        if (!CollectionUtils.equal(this.headlineSmall, o.headlineSmall)) {
            return false;
        }
        if (!CollectionUtils.equal(this.titleLarge, o.titleLarge)) {
            return false;
        }
        if (!CollectionUtils.equal(this.titleMedium, o.titleMedium)) {
            return false;
        }
        if (!CollectionUtils.equal(this.titleSmall, o.titleSmall)) {
            return false;
        }
        if (!CollectionUtils.equal(this.bodyLarge, o.bodyLarge)) {
            return false;
        }
        if (!CollectionUtils.equal(this.bodyMedium, o.bodyMedium)) {
            return false;
        }
        if (!CollectionUtils.equal(this.bodySmall, o.bodySmall)) {
            return false;
        }
        if (!CollectionUtils.equal(this.labelLarge, o.labelLarge)) {
            return false;
        }
        if (!CollectionUtils.equal(this.labelMedium, o.labelMedium)) {
            return false;
        }
        if (!CollectionUtils.equal(this.labelSmall, o.labelSmall)) {
            return false;
        }
        // The emphasized fields are compared from here on. With objects from this constructor,
        // these checks repeat the base checks on the same references.
        if (!CollectionUtils.equal(this.displayLargeEmphasized, o.displayLargeEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.displayMediumEmphasized, o.displayMediumEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.displaySmallEmphasized, o.displaySmallEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.headlineLargeEmphasized, o.headlineLargeEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.headlineMediumEmphasized, o.headlineMediumEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.headlineSmallEmphasized, o.headlineSmallEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.titleLargeEmphasized, o.titleLargeEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.titleMediumEmphasized, o.titleMediumEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.titleSmallEmphasized, o.titleSmallEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.bodyLargeEmphasized, o.bodyLargeEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.bodyMediumEmphasized, o.bodyMediumEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.bodySmallEmphasized, o.bodySmallEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.labelLargeEmphasized, o.labelLargeEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.labelMediumEmphasized, o.labelMediumEmphasized)) {
            return false;
        }
        if (!CollectionUtils.equal(this.labelSmallEmphasized, o.labelSmallEmphasized)) {
            return false;
        }
        return b;
    }
    
    /**
     * Folds the fields from displayLarge outward. displayLarge.hashCode() * 31 seeds the innermost
     * HashUtils.combine, each later field is combined in with factor 31, and
     * labelSmallEmphasized's hashCode is added last without a combine step.
     */
    @Override
    public final int hashCode() {
        // There are twenty-eight combine calls, one for each field from displayMedium to
        // labelMediumEmphasized. displayLarge and labelSmallEmphasized have hashCode called
        // directly, so they must be non-null, and reordering this nesting changes every hash
        // value.
        return this.labelSmallEmphasized.hashCode() + HashUtils.combine(this.labelMediumEmphasized, HashUtils.combine(this.labelLargeEmphasized, HashUtils.combine(this.bodySmallEmphasized, HashUtils.combine(this.bodyMediumEmphasized, HashUtils.combine(this.bodyLargeEmphasized, HashUtils.combine(this.titleSmallEmphasized, HashUtils.combine(this.titleMediumEmphasized, HashUtils.combine(this.titleLargeEmphasized, HashUtils.combine(this.headlineSmallEmphasized, HashUtils.combine(this.headlineMediumEmphasized, HashUtils.combine(this.headlineLargeEmphasized, HashUtils.combine(this.displaySmallEmphasized, HashUtils.combine(this.displayMediumEmphasized, HashUtils.combine(this.displayLargeEmphasized, HashUtils.combine(this.labelSmall, HashUtils.combine(this.labelMedium, HashUtils.combine(this.labelLarge, HashUtils.combine(this.bodySmall, HashUtils.combine(this.bodyMedium, HashUtils.combine(this.bodyLarge, HashUtils.combine(this.titleSmall, HashUtils.combine(this.titleMedium, HashUtils.combine(this.titleLarge, HashUtils.combine(this.headlineSmall, HashUtils.combine(this.headlineMedium, HashUtils.combine(this.headlineLarge, HashUtils.combine(this.displaySmall, HashUtils.combine(this.displayMedium, this.displayLarge.hashCode() * 31
                , 31), 31), 31), 31)
                , 31), 31), 31), 31)
                , 31), 31), 31), 31)
                , 31), 31), 31), 31)
                , 31), 31), 31), 31)
                , 31), 31), 31), 31)
                , 31), 31), 31), 31);
    }
    
    @Override
    public final String toString() {
        // Prints the thirty fields by name in declaration order through string concatenation, so a
        // null field prints as null rather than failing.
        return "Typography(" + "displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized + ", displayMediumEmphasized=" + this.displayMediumEmphasized + ", displaySmallEmphasized=" + this.displaySmallEmphasized + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized + ", titleLargeEmphasized=" + this.titleLargeEmphasized + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleSmallEmphasized=" + this.titleSmallEmphasized + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized + ", bodySmallEmphasized=" + this.bodySmallEmphasized + ", labelLargeEmphasized=" + this.labelLargeEmphasized + ", labelMediumEmphasized=" + this.labelMediumEmphasized + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ')';
    }
}
