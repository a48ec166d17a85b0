package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A simple constant key that adds no additional data to an existing key.
 */
public final class EmptySignature implements com.bumptech.glide.load.Key {

  private static final EmptySignature INSTANCE = new EmptySignature();

  private EmptySignature() {
    // Do nothing.
  }

  @NonNull
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
