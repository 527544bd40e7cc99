/*
 * A marker interface with no members beyond Serializable.
 */
package messages;

import java.io.Serializable;

public interface Localizable extends Serializable {

}
