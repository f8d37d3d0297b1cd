// Stands in for this ad platform's SDK, which is not rebuilt: see PlainAdDisplayer.
package stark.common.adks.displayer;

import stark.common.core.event.PlainAdDisplayer;

public class KsAdDisplayer extends PlainAdDisplayer {
    public static final KsAdDisplayer INSTANCE = new KsAdDisplayer();
}
