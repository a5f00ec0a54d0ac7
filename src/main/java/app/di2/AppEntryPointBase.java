package app.di2;

/**
 * Entry point base that only combines the listed gg, kg and mg interfaces.
 */
public abstract class AppEntryPointBase
        implements
        gg.b_2,
        kg.a_2.a_3,
        kg.b_2.d_2,
        mg.a_2 {
}
