// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.pdu;

/** Only a type here: the code passes it on without reading it. */
public class PduDoc {
}
