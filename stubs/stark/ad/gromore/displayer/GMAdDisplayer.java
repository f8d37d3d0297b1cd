// Stands in for this ad platform's SDK, which is not rebuilt: see PlainAdDisplayer.
package stark.ad.gromore.displayer;

import stark.common.core.event.PlainAdDisplayer;

public class GMAdDisplayer extends PlainAdDisplayer {
    public static final GMAdDisplayer INSTANCE = new GMAdDisplayer();
}
