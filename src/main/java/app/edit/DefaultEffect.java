/*
 * Final subclass of EffectBase that adds no members of its own.
 */
package app.edit;

public final class DefaultEffect extends EffectBase {
}
