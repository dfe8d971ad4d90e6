/*
 * Declares no members, so implementing it adds no behaviour.
 */
package app.edit;

public interface Marker {
}
