package YARB.Interfaces;

//реализира се от системата, базираща се на дървовидна структура
public interface IConfigurationWriter
{
    public class ECfgWriterError extends Exception
    {
        public ECfgWriterError(String Description)
        {
            super(Description);
        }
    }
    //описание и изключения за грешки. Тя се отпраща, когато се касае за грешка
    //при работа с базовата структура, а не с данните

    //прави възел, към който е позволено записване
    public void CreateNode(String strNodeName) throws ECfgWriterError;
    /**
     * The name should match the CreateNode being closed; YDefaultVisualContainer closes nested
     * nodes innermost first.
     */
    public void CloseNode(String strNodeName) throws ECfgWriterError;

    //следващите функции служат за писане, в личния възел на класа-собственик на потока
    //персонализиранте възли като възлите, изработени чрез CreateNode не се поддържат
    public void addClass(String strName) throws ECfgWriterError;
    /**
     * Write order matters: the reader returns values by position, not by name.
     */
    public void addTitle(String strTitle) throws ECfgWriterError;
    public void addFile(String strFileName) throws ECfgWriterError;
    public void addBoolean(boolean bValue) throws ECfgWriterError;
    public void addInt(int iValue) throws ECfgWriterError;
    public void addfloat(float fValue) throws ECfgWriterError;
    public void addString(String strString) throws ECfgWriterError;
}
