/*
 * Contract for an object with an enabled flag, a loaded check and disposal.
 */
package unnamed;

public
interface AdStateHolder
{
    public  boolean isEnabled();

    public  void setEnabled(boolean enabled);

    public void dispose();

    public  boolean isLoaded();
}
