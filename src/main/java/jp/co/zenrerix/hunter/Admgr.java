package jp.co.zenrerix.hunter;

/**
 * The one ad manager. instance() makes it on first use, with the GDT that serves the reward
 * videos, set up with StarsMainActivity.activity.
 */
public class Admgr
{
    /**
     * Created once in instance() and never reset; later calls never replace it.
     */
    public static GDT m_gdt;
    private static Admgr m_instance;

    public static Admgr instance()
    {
        if (m_instance == null) {
            m_instance = new Admgr();
            m_gdt = new GDT();
            // Runs only on the first call, so the GDT keeps the activity read at that moment.
            m_gdt.init(StarsMainActivity.activity);
        }
        return m_instance;
    }
}
