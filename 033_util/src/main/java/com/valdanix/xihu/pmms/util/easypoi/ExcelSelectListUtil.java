/*
 * Adds a drop-down list to the first sheet by writing the options into a new hidden sheet and
 * pointing a workbook name and a list validation at them. j is part of both the sheet name and the
 * workbook name, so each call needs a different j. The target is sheet index 0, so the data sheet
 * must already exist before the first call.
 */
package com.valdanix.xihu.pmms.util.easypoi;

import org.apache.poi.hssf.usermodel.DVConstraint;
import org.apache.poi.hssf.usermodel.HSSFDataValidation;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;

public class ExcelSelectListUtil {
    public static void selectList(Workbook workbook,int firstRow,int firstCol,int lastCol,String[] strings,int j){
        //新建隐藏域sheet
        Sheet hidden = workbook.createSheet("hidden"+j);
        //生成下拉框内容
        int length = strings.length;
        for (int i = 0; i < length; i++) {
            String name = strings[i];
            Row row = hidden.createRow(i);
            Cell cell = row.createCell(0);
            cell.setCellValue(name);
        }
        //下拉区域引用隐藏域值范围
        Name namedCell = workbook.createName();
        namedCell.setNameName("hidden"+j);
        // The name covers exactly the rows written: 3 options with j=2 give hidden2!$A$1:$A$3.
        namedCell.setRefersToFormula("hidden"+j+"!$A$1:$A$"+strings.length);
        //获取第一个sheet
        Sheet sheet = workbook.getSheetAt(0);
        //下拉区域：从firstRow到65535行，firstCol到lastCol列
        CellRangeAddressList cellRangeAddressList = new CellRangeAddressList(firstRow, 65535, firstCol, lastCol);
        // The list constraint refers to the workbook name, not to the cell range directly; row
        // index 65535 is the last row of the .xls format that the HSSF classes write.
        DVConstraint constraint = DVConstraint.createFormulaListConstraint("hidden"+j);
        //把上面生成的隐藏域和刚才定义的区域合并起来
        HSSFDataValidation dataValidation = new HSSFDataValidation(cellRangeAddressList, constraint);
        //设置隐藏
        workbook.setSheetHidden(workbook.getSheetIndex(hidden),true);
        //渲染到sheet中
        sheet.addValidationData(dataValidation);
    }
}
