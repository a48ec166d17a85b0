package unnamed;

/** What Unity Ads knows of an ad request. */
public class AdMetadata {
}
