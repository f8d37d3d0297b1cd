// Stands in for this ad platform's SDK, which is not rebuilt: see PlainAdDisplayer.
package stark.common.adbd.displayer;

import stark.common.core.event.PlainAdDisplayer;

public class BDAdDisplayer extends PlainAdDisplayer {
    public static final BDAdDisplayer INSTANCE = new BDAdDisplayer();
}
