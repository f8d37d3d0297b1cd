// Stands in for this ad platform's splash ad, which is not rebuilt: none is shown, the splash finishes at once.
package stark.common.adbd;

import stark.common.core.event.PlainAdDisplayer;

public class BDSplash extends PlainAdDisplayer.Splash {
}
