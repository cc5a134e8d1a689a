/*
 * Stores up to ten int values in fixed slots, with a bitmask recording which slots have been
 * written, so a stored zero can be told apart from an empty slot. put writes a slot and sets its
 * bit. The typed getters test one bit and return a fixed fallback when it is clear. copyFrom
 * merges another instance's set slots over this one.
 */
package app.core;

public final class BitIntArray {
   // Bit i of mask tells whether values[i] has been set.
   public int mask;
   public final int[] values = new int[10];
   public static final BitIntArray.Defaults companion = new BitIntArray.Defaults();

   public final int get(int index) {
      return this.values[index];
   }

   public final int getSecond() {
      return (this.mask & 0x2) != 0?this.values[1]:-1;
   }

   public final int getFifth() {
      return (this.mask & 0x10) != 0?this.values[4]:65535;
   }

   public final int getFourth() {
      return (this.mask & 0x8) != 0?this.values[3]:Integer.MAX_VALUE;
   }

   public final int getSixthOr(int defaultValue) {
      return (this.mask & 0x20) != 0?this.values[5]:defaultValue;
   }

   public final boolean has(int index) {
      // For index 3, 1 << 3 is 0x8, the same bit that put sets for slot 3 and that getFourth
      // tests.
      return ((1 << index) & this.mask) != 0;
   }

   public final void copyFrom(BitIntArray other) {
      for(int index = 0; index < 10; ++index) {
         // Only slots set in other are copied; slots other never wrote keep their current value
         // and bit here.
         if (other.has(index)) {
            this.put(index, other.get(index));
         }
      }

   }

   public final BitIntArray put(int index, int value) {
      // An index outside 0..9 is ignored and the mask is left unchanged, so has stays false for
      // it; the method still returns this for chaining.
      if (index >= 0 && index < this.values.length) {
         this.mask = 1 << index | this.mask;
         this.values[index] = value;
      }

      return this;
   }

   public final int count() {
      return Integer.bitCount(this.mask);
   }

   public static final class Defaults {
      private Defaults() {
      }
   }
}
