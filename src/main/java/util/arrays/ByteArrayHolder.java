package util.arrays;

import androidx.work.z_2;

import adapters.TextBindingAdapters;

/** Holds a copy of a byte array. */
public final class ByteArrayHolder extends z_2 {
   /**
    * The reference is final, but its elements stay writable by any holder.
    */
   public final byte[] bytes;
   public ByteArrayHolder(byte[] b) { bytes = TextBindingAdapters.copyOf(b); }
}
