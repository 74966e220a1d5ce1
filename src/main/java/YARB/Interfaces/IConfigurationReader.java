package YARB.Interfaces;

//реализира се от системата, базираща се на дървовидна структура
public interface IConfigurationReader
{
    public class ECfgReaderError extends Exception
    {
        public ECfgReaderError(String description)
        {
            super(description);
        }
    }
    //описание и изключения за грешки. Тя се отпраща, когато се касае за грешка
    //при работа с базовата структура, а не с данните

    //отваря контекстен възел, от който може да се подава информация
    public void OpenNode(String strNodeName) throws ECfgReaderError;
    /**
     * Takes no node name, unlike the writer's CloseNode.
     */
    public void CloseNode();

    //следващите функции служат за указване, че от неперсонализирания възел трябва
    //да бъде взето информацията
    public String GetClass() throws ECfgReaderError;
    /**
     * These getters take no key, so values come back in write order; YDefaultVisualContainer reads
     * title, then int, then file.
     */
    public String getTitle() throws ECfgReaderError;
    public String getFile() throws ECfgReaderError;
    public boolean getBoolean() throws ECfgReaderError;
    public int getInt() throws ECfgReaderError;
    public float getfloat() throws ECfgReaderError;
    public String getString() throws ECfgReaderError;
}
