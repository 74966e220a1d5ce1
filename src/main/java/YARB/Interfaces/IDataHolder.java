package YARB.Interfaces;

//Само една организация на данни на базата на друга организация
public interface IDataHolder extends IDataRepresentation
{
    //разрешава вземането на данни директно
    public void setData(IDataProvider DP) throws IDataProvider.DataProcessingError;
}
