/*
 * Abstract base that hands the metadata to y5_2 and keeps the given AppboyProperties, which b()
 * returns as stored.
 */
package bo.app;

import com.appboy.models.outgoing.AppboyProperties;

public abstract class z5_2 extends y5_2 implements s5_2
{
    public AppboyProperties e;
    
    public z5_2(final AppboyProperties mAppboyProperties, final b2_2 eventMetadata) {
        super(eventMetadata);
        this.e = mAppboyProperties;
    }
    
    @Override
    public AppboyProperties b() {
        return this.e;
    }
}
