// Stands in for this ad platform's splash ad, which is not rebuilt: none is shown, the splash finishes at once.
package stark.common.adks;

import stark.common.core.event.PlainAdDisplayer;

public class KsSplash extends PlainAdDisplayer.Splash {
}
