package YARB.Interfaces;

//Организация на данни
public interface IDataRepresentation
{
    //общ брой образци
    public int numbOfPatterns();

    //размер на пълен входен образец (не непременно входен вектор)
    public int numbOfInputUnits();
    public int numbOfOutputUnits();

    //размер на променливите измерени части
    //.. за вход ..
    public int numbOfVariableInputDimensions();
    /**
     * The index runs from 0 to numbOfVariableInputDimensions minus 1.
     */
    public int getMaxInputDimesion(int nVarInputDimension);
    //.. за изход ..
    public int numbOfVariableOutputDimensions();
    public int getMaxOutputDimesion(int nVarOutputDimension);

    //разрешава достъп до всеки един данно
    public float getInputData(int nPattern,int nUnit);
    /**
     * Pattern and unit indices are zero-based, below numbOfPatterns and the matching unit count.
     */
    public float getOutputData(int nPattern,int nUnit);
}
