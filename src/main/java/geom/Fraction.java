/*
 * Integer fraction with value equality on its raw numerator and denominator; hashCode hashes the
 * same two fields, so it stays consistent with equals.
 */
package geom;

import java.util.Objects;

public final class Fraction {
    public final int numerator;
    public final int denominator;

    /**
     * Nothing is reduced or checked, so a zero denominator is accepted.
     */
    public Fraction(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Fraction)) {
            return false;
        }
        Fraction fraction = (Fraction) obj;
        // 1/2 and 2/4 are unequal because the fields are compared exactly, not by value.
        return fraction.numerator == this.numerator && fraction.denominator == this.denominator;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.numerator), Integer.valueOf(this.denominator));
    }

    @Override
    public final String toString() {
        return "num: " + this.numerator + " dem: " + this.denominator;
    }
}
