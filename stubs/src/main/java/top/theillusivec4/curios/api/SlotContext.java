package top.theillusivec4.curios.api;

/** Stand-in for top.theillusivec4.curios.api.SlotContext (Curios). */
public class SlotContext {
}
