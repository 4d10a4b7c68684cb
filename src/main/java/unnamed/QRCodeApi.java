package unnamed;

public interface QRCodeApi {

    /**
     * Request for the student's QR code, returned as a bqi of ApiResponse.
     */
    bqi<ApiResponse> generateStudentQRCode();
}
