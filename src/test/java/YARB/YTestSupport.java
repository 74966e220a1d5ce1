package YARB;

import YARB.Interfaces.IConfigurable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Finds components in windows and answers the modal dialogs the program opens. */
public class YTestSupport
{
    /** All components of the given type under root, in tree order. */
    public static <T> List<T> findAll(Component root, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof Container)
            for (Component c : ((Container)root).getComponents())
                found.addAll(findAll(c, type));
        return found;
    }

    public static <T> T find(Component root, Class<T> type)
    {
        List<T> found = findAll(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    public static void click(Container root, String text)
    {
        for (AbstractButton b : findAll(root, AbstractButton.class))
            if (text.equals(b.getText()))
            {
                b.doClick();
                return;
            }
        throw new AssertionError("No button " + text);
    }

    /** The value of a field of o, whatever its access. */
    public static Object field(Object o, String name) throws Exception
    {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Runs open in the event thread, as the program runs its actions, and answers each modal
     * dialog it opens in turn. Each answer is queued to the event thread too, so it runs inside
     * the dialog's modal loop and its close is not lost. Returns what open returned.
     */
    @SafeVarargs
    public static <T> T answer(Callable<T> open, final Consumer<Dialog>... actions) throws Exception
    {
        Thread t = new Thread(() -> {
            try
            {
                Dialog last = null;
                for (Consumer<Dialog> action : actions)
                {
                    Dialog next = null;
                    for (int i = 0; i < 400 && next == null; i++)
                    {
                        Thread.sleep(25);
                        for (Window w : Window.getWindows())
                            if (w != last && w instanceof Dialog && w.isShowing() && ((Dialog)w).isModal())
                                next = (Dialog)w;
                    }
                    if (next == null)
                        return;
                    final Dialog d = next;
                    SwingUtilities.invokeAndWait(() -> action.accept(d));
                    last = d;
                }
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        t.start();
        FutureTask<T> task = new FutureTask<T>(open);
        SwingUtilities.invokeLater(task);
        T result = task.get();
        t.join();
        return result;
    }

    /** Answers a file chooser with the given path. */
    public static Consumer<Dialog> chooseFile(final String path)
    {
        return d -> {
            JFileChooser fc = find(d, JFileChooser.class);
            fc.setSelectedFile(new java.io.File(path));
            fc.approveSelection();
        };
    }

    /** Types the texts into the dialog's text fields, in their order, and presses the button. */
    public static Consumer<Dialog> fill(final String button, final String... texts)
    {
        return d -> {
            List<JTextField> fields = findAll(d, JTextField.class);
            for (int i = 0; i < texts.length; i++)
                if (texts[i] != null)
                    fields.get(i).setText(texts[i]);
            click(d, button);
        };
    }

    /** Opens the component's configuration dialog and answers it. */
    public static void configure(IConfigurable c, Consumer<Dialog> action) throws Exception
    {
        answer(() -> c.ShowConfigurationDialog(null), action);
    }

    /** Closes a message box and keeps "title: message" in message[0]. */
    public static Consumer<Dialog> readMessage(final String[] message)
    {
        return d -> {
            message[0] = d.getTitle() + ": " + find(d, JOptionPane.class).getMessage();
            click(d, "OK");
        };
    }
}
