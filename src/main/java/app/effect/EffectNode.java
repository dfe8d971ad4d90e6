package app.effect;

/** The name ColorAdjustEffect implements for a render-graph effect node. */
public interface EffectNode extends app.render.EffectNode {
}
