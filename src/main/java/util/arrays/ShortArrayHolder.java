package util.arrays;

import androidx.work.z_2;

/** Holds a copy of a short array. */
public final class ShortArrayHolder extends z_2 {
   public final short[] values;
   /**
    * Cloning keeps later writes to the caller's array out; a null argument throws
    * NullPointerException.
    */
   public ShortArrayHolder(short[] v) { values = v.clone(); }
}
