package YARB.Interfaces;

public interface IDataProvider extends IDataRepresentation,IConfigurable
{
    /**
     * ProcessData signals failure either by returning false or by throwing this, so callers must
     * handle both.
     */
    public class DataProcessingError extends Exception
    {
        public DataProcessingError(String descrpiption)
        {
            super(descrpiption);
        }
    }
    //грешка, която се връща при извикването на функцията ProcessData

    //чрез тази функция данните се подготвят, а при грешка се връща false
    //ако всичко е било успешно, се връща true
    public boolean ProcessData() throws DataProcessingError;
    //тази функция освобождава паметта, заматаяна от данните
    public boolean FreeData();
}
